// Stand-in of the host loader (NeoForge): only what Savorwise and the example host call.
package net.neoforged.neoforge.network.handling;

public interface IPayloadHandler<T> {
    void handle(T payload, IPayloadContext context);
}
