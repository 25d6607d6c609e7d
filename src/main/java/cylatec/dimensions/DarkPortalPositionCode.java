/*
 * Pairs a block position, inherited from ChunkCoordinates, with the DarkAetherTeleporter it
 * belongs to and a mutable last-update time for that position.
 */
package cylatec.dimensions;

import net.minecraft.util.ChunkCoordinates;

public class DarkPortalPositionCode extends ChunkCoordinates {
    public long lastUpdateTime;
    final DarkAetherTeleporter teleporterInstance;

    public DarkPortalPositionCode(DarkAetherTeleporter teleporterInstance, int x, int y, int z, long lastUpdateTime) {
        super(x, y, z);
        this.teleporterInstance = teleporterInstance;
        this.lastUpdateTime = lastUpdateTime;
    }
}
