// Stand-in for the face liveness SDK's settings class (com.pingan.ai.face.control), written for
// this project from its one caller, LiveFaceConfigNative, which only passes it to native methods.
package com.pingan.ai.face.control;

/**
 * The settings object handed to LiveFaceConfigNative's native methods; the Java side reads nothing
 * from it.
 */
public class LiveFaceConfig {
}
