/*
 * Builds a per-block, per-meta color table for x-ray rendering and answers color lookups from it.
 * The table comes from config strings or from a buffer. It works like the thermal config table but
 * holds int colors, and a slot value of -1 means no color. writeToBuf and the buffer constructor
 * carry the table as an id plus 16 ints per block, ended by -1.
 */
package cylatec.api.block.xray;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

import cylatec.api.API;

import net.minecraft.block.Block;
import net.minecraft.world.World;

public class XRayProviderConfig implements IXRayProvider {
    public final HashMap<Block, int[]> blocks = new HashMap<Block, int[]>();

    /**
     * Accepts hex with a "$" or "0x" prefix, or plain decimal: "$FF8000" and "0xFF8000" both give
     * 16744448, and "255" gives 255. Hex values above 7FFFFFFF don't fit Integer.parseInt and
     * throw, which the constructor catches and logs.
     */
    private static int parse(String color){
        if(color.startsWith("$")) return Integer.parseInt(color.substring(1), 16);
        else if(color.startsWith("0x")) return Integer.parseInt(color.substring(2), 16);
        else return Integer.parseInt(color);
    }

    public XRayProviderConfig(String[] xRay){
        for(String combination : xRay){
            String[] parts = combination.split(",");
            if(parts.length != 2 && parts.length != 3){
                API.LOGGER.error("Could not identify block-color combination " + combination);
                continue;
            }

            try{
                String blockName = parts[0].trim();
                int meta;
                int color;
                if(parts.length == 3){
                    // Meta goes through the same parser, so "0xF" is read as meta 15.
                    meta = parse(parts[1].trim());
                    if(meta < -1 || meta > 15){
                        API.LOGGER.warn("invalid meta, ignoring: " + meta);
                        continue;
                    }

                    color = parse(parts[2].trim());
                }else{
                    meta = -1;
                    color = parse(parts[1].trim());
                }

                Block block = Block.func_149684_b(blockName);

                if(block == null){
                    API.LOGGER.warn("Failed to identify block \"" + blockName + "\"");
                }else{
                    int[] cols = blocks.get(block);

                    if(cols == null){
                        blocks.put(block, cols = new int[16]);
                        // metas without an entry have no color
                        for(int i = 0; i < 16; i++) cols[i] = -1;
                    }

                    // Sets all 16 slots at once, replacing the -1 defaults; per-meta entries later
                    // in the list still override single slots.
                    if(meta == -1){
                        cols[15] = color;
                        cols[14] = color;
                        cols[13] = cols[15];
                        cols[12] = cols[15];
                        cols[11] = cols[15];
                        cols[10] = cols[15];
                        cols[9] = cols[15];
                        cols[8] = cols[15];
                        cols[7] = cols[15];
                        cols[6] = cols[15];
                        cols[5] = cols[15];
                        cols[4] = cols[15];
                        cols[3] = cols[15];
                        cols[2] = cols[15];
                        cols[1] = cols[15];
                        cols[0] = cols[15];
                    }else cols[meta] = color;
                }
            }catch(Exception e){
                API.LOGGER.error("Failed to parse block-color combinaton \"" + combination +"\"");
                e.printStackTrace();
            }
        }
    }

    public XRayProviderConfig(ByteBuf buf) {
        int id;
        // Colors are read as a fixed 16 ints per id, so a -1 color in the data is never mistaken
        // for the end marker; only a negative id ends the loop.
        while ((id = buf.readInt()) >= 0) {
            Block block = Block.func_149729_e(id);

            int[] cols = new int[16];
            for(int i = 0; i < 16; i++)cols[i] = buf.readInt();
            if (block != null) blocks.put(block, cols);
        }
    }

    @Override
    public int getColor(Block block, World world, int x, int y, int z, int meta) {
        int[] cols = blocks.get(block);
        if(cols != null) return cols[meta];
        // 0xFFFFFFFF is the int -1, so an unlisted block reads the same as a listed meta with no
        // color.
        return 0xFFFFFFFF;
    }

    @Override
    public void writeToBuf(ByteBuf buf) {
        for (Map.Entry<Block, int[]> entry : blocks.entrySet()) {
            buf.writeInt(Block.func_149682_b(entry.getKey()));
            for (int i = 0; i < 16; ++i) {
                buf.writeInt(entry.getValue()[i]);
            }
        }
        buf.writeInt(-1);
    }
}
