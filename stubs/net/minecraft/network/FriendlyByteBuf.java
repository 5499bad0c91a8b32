// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.network;

import java.nio.ByteBuffer;

/** A growing byte buffer with separate write and read positions. */
public class FriendlyByteBuf {
    private ByteBuffer data = ByteBuffer.allocate(64);
    private int read;

    public FriendlyByteBuf writeFloat(float value) {
        if (data.remaining() < 4) data = ByteBuffer.allocate(data.capacity() * 2).put(data.flip());
        data.putFloat(value);
        return this;
    }

    public float readFloat() {
        float value = data.getFloat(read);
        read += 4;
        return value;
    }

    public int writerIndex() { return data.position(); }
}
