/*
 * Stand-in for the wallet SDK maker's native library, which cannot be had. Engine loads it in its
 * static block; its four native methods answer plainly: each hands back the text it was given.
 */
#include <jni.h>

static jstring same(JNIEnv *env, jstring text) { return text; }

JNIEXPORT jstring JNICALL Java_com_nortebex_fincubewallet_Engine_a1d(JNIEnv *env, jclass cls, jstring encData, jstring packageName) { return same(env, encData); }
JNIEXPORT jstring JNICALL Java_com_nortebex_fincubewallet_Engine_a1e(JNIEnv *env, jclass cls, jstring data, jstring packageName) { return same(env, data); }
JNIEXPORT jstring JNICALL Java_com_nortebex_fincubewallet_Engine_r1(JNIEnv *env, jclass cls, jstring keyText) { return same(env, keyText); }
JNIEXPORT jstring JNICALL Java_com_nortebex_fincubewallet_Engine_r4(JNIEnv *env, jclass cls, jstring text) { return same(env, text); }
