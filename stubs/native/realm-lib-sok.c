/*
 * Stand-in for the native library "realm-lib-sok" (System.loadLibrary("realm-lib-sok")), whose
 * xkey(), xkeys() and kdjirj() com.video.photo.downloader.twitter.bulk.utils.JdkmdenJav declares.
 * It holds none of the real library's values: xkey() and xkeys() give this stand-in's own key and
 * salt, and kdjirj() seals the media API base URL read from the environment variable
 * MEDIA_API_BASE_URL (e.g. http://127.0.0.1:18080/) the way JdkmdenJav.decrypt and
 * decryptNativeKey() take it apart: Base64 of the URL, encrypted with AES-128-CBC (PKCS#5 padding,
 * the IV JdkmdenJav uses) under a key from PBKDF2-HMAC-SHA1 (10 rounds, 128 bits) of the key and
 * salt, then Base64 again. An unset variable is sealed as an empty URL.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>
#include <openssl/evp.h>

#define STAND_IN_KEY "local stand-in key"
#define STAND_IN_SALT "local stand-in salt"
#define CBC_IV "8119745113154120"

JNIEXPORT jstring JNICALL Java_com_video_photo_downloader_twitter_bulk_utils_JdkmdenJav_xkey(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, STAND_IN_KEY);
}

JNIEXPORT jstring JNICALL Java_com_video_photo_downloader_twitter_bulk_utils_JdkmdenJav_xkeys(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, STAND_IN_SALT);
}

JNIEXPORT jstring JNICALL Java_com_video_photo_downloader_twitter_bulk_utils_JdkmdenJav_kdjirj(JNIEnv *env, jclass cls) {
    const char *url = getenv("MEDIA_API_BASE_URL");
    if (url == NULL) url = "";
    int urlLen = (int) strlen(url);

    unsigned char *inner = malloc(4 * (urlLen / 3 + 1) + 1);
    int innerLen = EVP_EncodeBlock(inner, (const unsigned char *) url, urlLen);

    unsigned char key[16];
    PKCS5_PBKDF2_HMAC_SHA1(STAND_IN_KEY, (int) strlen(STAND_IN_KEY), (const unsigned char *) STAND_IN_SALT,
                           (int) strlen(STAND_IN_SALT), 10, (int) sizeof key, key);

    unsigned char *sealed = malloc(innerLen + 16);
    int updateLen = 0, finalLen = 0;
    EVP_CIPHER_CTX *ctx = EVP_CIPHER_CTX_new();
    EVP_EncryptInit_ex(ctx, EVP_aes_128_cbc(), NULL, key, (const unsigned char *) CBC_IV);
    EVP_EncryptUpdate(ctx, sealed, &updateLen, inner, innerLen);
    EVP_EncryptFinal_ex(ctx, sealed + updateLen, &finalLen);
    EVP_CIPHER_CTX_free(ctx);
    int sealedLen = updateLen + finalLen;

    unsigned char *outer = malloc(4 * (sealedLen / 3 + 1) + 1);
    EVP_EncodeBlock(outer, sealed, sealedLen);
    jstring result = (*env)->NewStringUTF(env, (const char *) outer);

    free(outer);
    free(sealed);
    free(inner);
    return result;
}
