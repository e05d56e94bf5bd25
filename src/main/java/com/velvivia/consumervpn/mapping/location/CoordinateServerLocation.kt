package com.velvivia.consumervpn.mapping.location

import com.velvivia.consumervpn.domain.model.ServerLocation

/**
 * A location without a city, known by its country.
 */
data class CoordinateServerLocation(val country: String, val countryCode: String) : ServerLocation
