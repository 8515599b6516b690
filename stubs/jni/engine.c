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

/* Records head followed by each string argument ("null" for a null one), a space apart. */
static void record_strings(JNIEnv *env, const char *head, int count, jstring *args)
{
    size_t n = strlen(head) + 1;
    const char *texts[5];
    for (int i = 0; i < count; i++) {
        texts[i] = args[i] ? (*env)->GetStringUTFChars(env, args[i], NULL) : NULL;
        n += 1 + (texts[i] ? strlen(texts[i]) : 4);
    }
    char *line = malloc(n);
    strcpy(line, head);
    for (int i = 0; i < count; i++) {
        strcat(line, " ");
        strcat(line, texts[i] ? texts[i] : "null");
        if (texts[i])
            (*env)->ReleaseStringUTFChars(env, args[i], texts[i]);
    }
    record(line);
    free(line);
}

JNIEXPORT void JNICALL
Java_melroRex_pseSli_poRuntime_inlineScOption_parallelOnlBusiness_raArr(JNIEnv *env, jclass cls, jstring picName)
{
    record_strings(env, "raArr", 1, &picName);
}

/* The billing screen's answers to the engine (ServiceManager's native methods). */
static void record_code(JNIEnv *env, const char *name, jint code, jstring text)
{
    char head[64];
    snprintf(head, sizeof head, "%s %d", name, (int) code);
    record_strings(env, head, 1, &text);
}

JNIEXPORT void JNICALL
Java_melroRex_sliderModemPointer_deArrayNetwork_ServiceManager_overloadEx(JNIEnv *env, jclass cls, jint code, jstring message)
{
    record_code(env, "overloadEx", code, message);
}

JNIEXPORT void JNICALL
Java_melroRex_sliderModemPointer_deArrayNetwork_ServiceManager_polRaw(JNIEnv *env, jclass cls, jint code, jstring message)
{
    record_code(env, "polRaw", code, message);
}

JNIEXPORT void JNICALL
Java_melroRex_sliderModemPointer_deArrayNetwork_ServiceManager_showExplanation(JNIEnv *env, jclass cls, jint code, jstring explanation)
{
    record_code(env, "showExplanation", code, explanation);
}

JNIEXPORT void JNICALL
Java_melroRex_sliderModemPointer_deArrayNetwork_ServiceManager_showFacility(JNIEnv *env, jclass cls, jint code, jstring name)
{
    record_code(env, "showFacility", code, name);
}

JNIEXPORT void JNICALL
Java_melroRex_sliderModemPointer_deArrayNetwork_ServiceManager_setHeaderTexts(JNIEnv *env, jclass cls, jstring title, jstring second, jstring third)
{
    jstring args[] = {title, second, third};
    record_strings(env, "setHeaderTexts", 3, args);
}

JNIEXPORT void JNICALL
Java_melroRex_sliderModemPointer_deArrayNetwork_ServiceManager_baLifetimeCli(JNIEnv *env, jclass cls, jstring sku, jstring price, jstring title, jstring description)
{
    jstring args[] = {sku, price, title, description};
    record_strings(env, "baLifetimeCli", 4, args);
}

JNIEXPORT void JNICALL
Java_melroRex_sliderModemPointer_deArrayNetwork_ServiceManager_subtypeMethod(JNIEnv *env, jclass cls, jstring data, jstring signature, jstring sku, jstring orderId, jstring payload)
{
    jstring args[] = {data, signature, sku, orderId, payload};
    record_strings(env, "subtypeMethod", 5, args);
}

JNIEXPORT jstring JNICALL
Java_engine_NativeEngine_calls(JNIEnv *env, jclass cls)
{
    return (*env)->NewStringUTF(env, calls ? calls : "");
}
