// Stand-in for the VPN SDK's engine configuration type: what the engine is started with
// (OpenVPN, strongSwan or WireGuard).
package app.module.api.config;

public interface VpnConfiguration {
}
