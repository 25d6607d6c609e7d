/*
 * Holds a block position with the AetherTeleporter it belongs to and a mutable time of its last
 * update.
 */
package cylatec.dimensions;

import net.minecraft.util.ChunkCoordinates;

public class LightPortalPositionCode extends ChunkCoordinates {
    public long lastUpdateTime;
    final AetherTeleporter teleporterInstance;

    public LightPortalPositionCode(AetherTeleporter teleporter, int x, int y, int z, long time) {
        super(x, y, z);
        teleporterInstance = teleporter;
        lastUpdateTime = time;
    }
}
