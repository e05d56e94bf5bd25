package com.onesignal.influence.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

// An enum representing different types of outcome influences
public enum InfluenceType  {
    DIRECT,         // The outcome was directly influenced by the user action
    INDIRECT,      // The outcome was indirectly influenced by the user action
    UNATTRIBUTED,  // The outcome was not attributed to any specific influence
    DISABLED;       // The outcome influence tracking is disabled

    public static final InfluenceTypeFactory Companion = new InfluenceTypeFactory(null);

    // Helper methods to check the type of influence
    public final boolean isDirect() {
        return this == DIRECT;
    }

    public final boolean isIndirect() {
        return this == INDIRECT;
    }

    public final boolean isAttributed() {
        return isDirect() || isIndirect();
    }

    public final boolean isUnattributed() {
        return this == UNATTRIBUTED;
    }

    public final boolean isDisabled() {
        return this == DISABLED;
    }

    // Companion object for creating InfluenceType instances from strings
    public static final class InfluenceTypeFactory {
        private InfluenceTypeFactory() {
        }

        public InfluenceTypeFactory(DefaultConstructorMarker marker) {
            this();
        }

        // Finds the corresponding InfluenceType based on the provided name, ignoring case
        public final InfluenceType fromName(String name) {
            if (name != null) {
                InfluenceType[] values = InfluenceType.values();
                // Loop through all InfluenceType values to find a match
                for (int i = values.length; --i >= 0; ) {
                    InfluenceType influenceType = values[i];
                    if (kotlin.text.StringsKt.equals(influenceType.name(), name, true)) {
                        return influenceType;
                    }
                }
            }

            // Default to UNATTRIBUTED if no match is found
            return UNATTRIBUTED;
        }
    }
}
