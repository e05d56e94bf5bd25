// Stand-in for the VPN SDK core's marker of a request's configuration (e.g. its URL source).
package sdk.core.http.api;

public interface RequestConfiguration {
}
