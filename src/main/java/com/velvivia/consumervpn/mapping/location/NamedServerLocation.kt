package com.velvivia.consumervpn.mapping.location

import com.velvivia.consumervpn.domain.model.ServerLocation

/**
 * A location known by its city.
 */
data class NamedServerLocation(val city: String, val country: String, val countryCode: String) : ServerLocation
