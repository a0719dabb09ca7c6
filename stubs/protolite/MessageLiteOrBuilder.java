// Stands in for protobuf-lite's MessageLiteOrBuilder: marks messages and builders.
package protolite;

public interface MessageLiteOrBuilder {
}
