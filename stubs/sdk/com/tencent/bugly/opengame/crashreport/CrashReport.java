// Stand-in for the Bugly crash reporter (com.tencent.bugly.opengame), which no registry serves in this package: prints instead of uploading.
package com.tencent.bugly.opengame.crashreport;

public class CrashReport {
    public static void postCatchedException(Throwable throwable) {
        throwable.printStackTrace();
    }
}
