// Stand-in: the type of the obfuscator that a licence policy takes.
package com.google.android.vending.licensing;

public interface Obfuscator {
}
