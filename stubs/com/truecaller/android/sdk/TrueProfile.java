// Stand-in for the Truecaller SDK (com.truecaller.android.sdk), which is not served on Maven
// Central and can't be had here: the signed profile the app passes to its server. The stand-in
// never shares one.
package com.truecaller.android.sdk;

public final class TrueProfile {

    public String payload;
    public String signature;
    public String signatureAlgorithm;
}
