package u4;

/**
 * Stand-in for the push SDK's attributes-operation type as the app names it (obfuscated name).
 * The SDK's own name for it is co.ralbevio.mobile.push.sdk.api.attribute.AttributesOperation.
 */
public interface c_2 {
}
