// Stand-in of the host game (Minecraft): only what Savorwise and the example host call.
package net.minecraft.util;

public interface ProblemReporter {
    ProblemReporter DISCARDING = new ProblemReporter() {};
}
