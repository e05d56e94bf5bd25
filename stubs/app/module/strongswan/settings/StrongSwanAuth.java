// Stand-in for the VPN SDK's strongSwan authentication kinds.
package app.module.strongswan.settings;

public enum StrongSwanAuth {
    IKEV2_EAP
}
