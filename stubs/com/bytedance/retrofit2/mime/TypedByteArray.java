// Stand-in for the game SDK's byte body.
package com.bytedance.retrofit2.mime;

import g.main.HttpBody;

public class TypedByteArray implements HttpBody {
    private final String mimeType;
    private final byte[] bytes;

    public TypedByteArray(String mimeType, byte[] bytes) {
        this.mimeType = mimeType;
        this.bytes = bytes;
    }

    @Override
    public String mimeType() {
        return mimeType;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
