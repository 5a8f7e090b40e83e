/*
 * Stand-in for the native library libnllvm1623653028.so that MyApplication.onCreate loads with
 * System.loadLibrary. No package serves it; the app's Java code calls nothing in it, so this
 * stand-in is empty. tools/android-build.sh builds it for the machine into target/native, which
 * the tests and the start command put on java.library.path.
 */
