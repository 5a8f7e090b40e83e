/*
 * Declares 32 static native methods, each taking a LiveFaceConfig and returning a value computed
 * in native code: eight return boolean, four return int and twenty return float. Nothing in this
 * class loads a native library, so one must be loaded before the first call or the JVM throws
 * UnsatisfiedLinkError.
 */
package com.pingan.ai;

import com.pingan.ai.face.control.LiveFaceConfig;

/**
 * Native code binds each method by package, class, method name and signature, whether through the
 * standard JNI symbol name or through explicit registration, so renaming, moving or re-typing any
 * of them breaks the link when it is called.
 */
public class LiveFaceConfigNative {
    public static native boolean A(LiveFaceConfig liveFaceConfig);

    public static native boolean B(LiveFaceConfig liveFaceConfig);

    public static native boolean C(LiveFaceConfig liveFaceConfig);

    public static native boolean D(LiveFaceConfig liveFaceConfig);

    public static native boolean E(LiveFaceConfig liveFaceConfig);

    public static native boolean F(LiveFaceConfig liveFaceConfig);

    /**
     * Of the lowercase methods, only a, g, s and w return int, y and z return boolean, and the
     * rest return float.
     */
    public static native int a(LiveFaceConfig liveFaceConfig);

    public static native float b(LiveFaceConfig liveFaceConfig);

    public static native float c(LiveFaceConfig liveFaceConfig);

    public static native float d(LiveFaceConfig liveFaceConfig);

    public static native float e(LiveFaceConfig liveFaceConfig);

    public static native float f(LiveFaceConfig liveFaceConfig);

    public static native int g(LiveFaceConfig liveFaceConfig);

    public static native float h(LiveFaceConfig liveFaceConfig);

    public static native float i(LiveFaceConfig liveFaceConfig);

    public static native float j(LiveFaceConfig liveFaceConfig);

    public static native float k(LiveFaceConfig liveFaceConfig);

    public static native float l(LiveFaceConfig liveFaceConfig);

    public static native float m(LiveFaceConfig liveFaceConfig);

    public static native float n(LiveFaceConfig liveFaceConfig);

    public static native float o(LiveFaceConfig liveFaceConfig);

    public static native float p(LiveFaceConfig liveFaceConfig);

    public static native float q(LiveFaceConfig liveFaceConfig);

    public static native float r(LiveFaceConfig liveFaceConfig);

    public static native int s(LiveFaceConfig liveFaceConfig);

    public static native float t(LiveFaceConfig liveFaceConfig);

    public static native float u(LiveFaceConfig liveFaceConfig);

    public static native float v(LiveFaceConfig liveFaceConfig);

    public static native int w(LiveFaceConfig liveFaceConfig);

    public static native float x(LiveFaceConfig liveFaceConfig);

    public static native boolean y(LiveFaceConfig liveFaceConfig);

    public static native boolean z(LiveFaceConfig liveFaceConfig);
}
