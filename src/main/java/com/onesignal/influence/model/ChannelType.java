package com.onesignal.influence.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

// An enum representing outcome source types
public enum ChannelType {
    IAM("iam"),             // The in-app message source type
    NOTIFICATION("notification");       // The notification source type

    public static final ChannelTypeFactory Companion = new ChannelTypeFactory(null);
    private final String value;

    // Constructor to initialize the ChannelType with a string value
    ChannelType(String value) {
        this.value = value;
    }

    // Function to check if the provided name matches the value
    public final boolean matchesName(String otherName) {
        Intrinsics.checkNotNullParameter(otherName, "otherName");
        return Intrinsics.areEqual(value, otherName);
    }

    @Override
    public String toString() {
        return value;
    }

    // Companion object for creating ChannelType instances from strings
    public static final class ChannelTypeFactory {
        private ChannelTypeFactory() {
        }

        public ChannelTypeFactory(DefaultConstructorMarker marker) {
            this();
        }

        // Finds the corresponding ChannelType based on the provided value, defaulting to NOTIFICATION
        public final ChannelType fromValue(String value) {
            ChannelType channelType = null;

            if (value != null) {
                ChannelType[] values = ChannelType.values();
                // Loop through all ChannelType values to find a match
                for (int i = values.length; --i >= 0; ) {
                    ChannelType type = values[i];
                    if (type.matchesName(value)) {
                        channelType = type;
                        break;
                    }
                }
            }

            // If a match is found, return it; otherwise, return NOTIFICATION
            return channelType != null ? channelType : NOTIFICATION;
        }
    }
}
