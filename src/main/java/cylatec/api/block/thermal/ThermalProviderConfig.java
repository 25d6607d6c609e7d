/*
 * Builds a per-block, per-meta temperature table and answers temperature lookups from it. The
 * table is filled either from config strings or from a buffer. Each block maps to 16 floats
 * indexed by meta. writeToBuf streams the table as an id plus 16 floats per block, and the buffer
 * constructor rebuilds an equal table from that stream.
 */
package cylatec.api.block.thermal;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

import cylatec.api.API;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

public class ThermalProviderConfig implements IThermalProvider {
    /**
     * Every array has exactly 16 slots, one per meta 0–15. Metas the config never sets stay at 0,
     * which is also what getTemp returns for unlisted blocks.
     */
    public final HashMap<Block, float[]> blocks = new HashMap<Block, float[]>();
    
    /**
     * Entries read "block,temp" or "block,meta,temp", so "x,3,0.5" sets meta 3 of block x to 0.5.
     * Malformed or unparsable entries are logged and skipped, and a later entry for the same block
     * and meta overwrites an earlier one.
     */
    public ThermalProviderConfig(String[] thermal){
        for(String combination : thermal){
            String[] parts = combination.split(",");
            if(parts.length != 2 && parts.length != 3){
                API.LOGGER.error("Could not identify block-temp combination " + combination);
                continue;
            }

            try{
                String blockName = parts[0].trim();
                int meta;
                float temp;
                if(parts.length == 3){
                    meta = Integer.parseInt(parts[1].trim());
                    // Meta -1 is accepted here and means every meta; any value outside -1..15
                    // would index past the array.
                    if(meta < -1 || meta > 15){
                        API.LOGGER.warn("invalid meta, ignoring: " + meta);
                        continue;
                    }

                    temp = Float.parseFloat(parts[2].trim());
                }else{
                    meta = -1;
                    temp = Float.parseFloat(parts[1].trim());
                }

                Block block = Block.func_149684_b(blockName);

                if(block == null){
                    API.LOGGER.warn("Failed to identify block \"" + blockName + "\"");
                }else{
                    float[] temps = blocks.get(block);

                    if(temps == null) blocks.put(block, temps = new float[16]);

                    // Fills all 16 slots, so an all-meta entry overwrites per-meta values given
                    // earlier for this block, while later per-meta entries still override single
                    // slots.
                    if(meta == -1){
                        temps[15] = temp;
                        temps[14] = temp;
                        temps[13] = temps[15];
                        temps[12] = temps[15];
                        temps[11] = temps[15];
                        temps[10] = temps[15];
                        temps[9] = temps[15];
                        temps[8] = temps[15];
                        temps[7] = temps[15];
                        temps[6] = temps[15];
                        temps[5] = temps[15];
                        temps[4] = temps[15];
                        temps[3] = temps[15];
                        temps[2] = temps[15];
                        temps[1] = temps[15];
                        temps[0] = temps[15];
                    }else temps[meta] = temp;
                }
            }catch(Exception e){
                API.LOGGER.error("Failed to parse block-color combinaton \"" + combination +"\"");
                e.printStackTrace();
            }
        }
    }

    public ThermalProviderConfig(ByteBuf buf) {
        int id;
        // Reads an int id and then 16 floats, repeating until a negative id arrives, which is the
        // -1 that writeToBuf appends. The floats are read even when the id yields no block, which
        // keeps the stream aligned for the next entry.
        while ((id = buf.readInt()) >= 0) {
            Block block = Block.func_149729_e(id);

            float[] temps = new float[16];
            for (int i = 0; i < 16; ++i) {
                temps[i] = buf.readFloat();
            }
            if (block != null) blocks.put(block, temps);
        }
    }

    @Override
    public float getTemp(Block block, World world, int x, int y, int z, int meta) {
        float[] temps = blocks.get(block);
        // meta must be 0–15, or the array access throws.
        if (temps != null) return temps[meta];
        return 0;
    }

    @Override
    public boolean rendersBySurroundings(Block block, World world, int x, int y, int z, int meta) {
        // Uses the same two-block check as the default provider and does not depend on the table.
        return block == Blocks.field_150480_ab || block == Blocks.field_150488_af;
    }

    @Override
    public void writeToBuf(ByteBuf buf) {
        for (Map.Entry<Block, float[]> entry : blocks.entrySet()) {
            buf.writeInt(Block.func_149682_b(entry.getKey()));
            for (int i = 0; i < 16; ++i) {
                buf.writeFloat(entry.getValue()[i]);
            }
        }
        buf.writeInt(-1);
    }
}
