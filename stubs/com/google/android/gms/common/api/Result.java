// Stand-in for GMS's Result interface.
package com.google.android.gms.common.api;

public interface Result {
}
