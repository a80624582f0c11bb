/* Stand-in for Play services' Api (not on these machines): an API a client is built for. */
package com.google.android.gms.common.api;

public final class Api {
}
