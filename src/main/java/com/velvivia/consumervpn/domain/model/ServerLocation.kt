package com.velvivia.consumervpn.domain.model

/**
 * Where a server is.
 */
interface ServerLocation
