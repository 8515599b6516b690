/*
 * Stand-in for the game engine's native side (the engine itself is not rebuilt).
 * It receives the native calls that the project's Java code makes, prints each one
 * and keeps them in order, so that a run or a test can show what reached the engine
 * (engine.NativeEngine.calls()).
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static char *calls = NULL;
static size_t used = 0, size = 0;

static void record(const char *line)
{
    size_t n = strlen(line);
    if (used + n + 2 > size) {
        size = (used + n + 2) * 2;
        calls = realloc(calls, size);
    }
    memcpy(calls + used, line, n);
    used += n;
    calls[used++] = '\n';
    calls[used] = '\0';
    printf("engine <- %s\n", line);
    fflush(stdout);
}

JNIEXPORT void JNICALL
Java_melroRex_pseSli_poRuntime_paGlobal_genericSoftware(JNIEnv *env, jclass cls, jint index, jint result)
{
    char line[96];
    snprintf(line, sizeof line, "genericSoftware %d %d", (int) index, (int) result);
    record(line);
}

JNIEXPORT void JNICALL
Java_melroRex_pseSli_poRuntime_inlineScOption_parallelOnlBusiness_raArr(JNIEnv *env, jclass cls, jstring picName)
{
    const char *name = picName ? (*env)->GetStringUTFChars(env, picName, NULL) : NULL;
    char *line = malloc(32 + (name ? strlen(name) : 4));
    sprintf(line, "raArr %s", name ? name : "null");
    record(line);
    free(line);
    if (name)
        (*env)->ReleaseStringUTFChars(env, picName, name);
}

JNIEXPORT void JNICALL
Java_solvaVo_inheritanceMeHa_overProgressTe_literalFil_haGuDe(JNIEnv *env, jclass cls, jint focus)
{
    char line[64];
    snprintf(line, sizeof line, "haGuDe %d", (int) focus);
    record(line);
}

JNIEXPORT void JNICALL
Java_melroRex_pseSli_poRuntime_associatedRobust_microDa(JNIEnv *env, jclass cls)
{
    record("microDa");
}

JNIEXPORT jstring JNICALL
Java_engine_NativeEngine_calls(JNIEnv *env, jclass cls)
{
    return (*env)->NewStringUTF(env, calls ? calls : "");
}
