// Stands in for protobuf-lite's MessageLiteOrBuilder (obfuscated u6.w_2): marks messages and builders.
package u6;

public interface w_2 {
}
