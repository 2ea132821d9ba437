// Stand-in for com.oy.addsofile.NdkTest, a native library the app cannot load here. Written from
// the app's calls (ElectricApplication): new NdkTest() and the static StartDefaultService(), a no-op.
package com.oy.addsofile;

public class NdkTest {
    public static void StartDefaultService() {
    }
}
