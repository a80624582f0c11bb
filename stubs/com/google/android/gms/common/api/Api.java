/* Stand-in for Play services' Api: an API a client is built for. */
package com.google.android.gms.common.api;

public final class Api {
}
