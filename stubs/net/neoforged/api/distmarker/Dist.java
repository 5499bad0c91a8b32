// Stand-in of the host loader (NeoForge): only what Savorwise and the example host call.
package net.neoforged.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
