/*
 * A fission-metroid variant whose beam type, 0 to 3, is synced in watcher slot 14 and saved under
 * the NBT key "type". The type picks the display name, the texture and the one beam bit the mob
 * can be hurt by. Values outside 0 to 3 fall back to the parent name, the TALLON_METROID texture
 * and unfiltered damage.
 */
package cylatec.entity.mob.metroid.tallon;

import cylatec.MC3Data;

import net.minecraft.client.resources.I18n;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityBeamMetroid extends EntityTallonMetroid {

	public static final ResourceLocation FISSION_METROID_POWER = new ResourceLocation("mc3", "textures/entities/metroids/fission_metroid_power.png");
	public static final ResourceLocation FISSION_METROID_WAVE = new ResourceLocation("mc3", "textures/entities/metroids/fission_metroid_wave.png");
	public static final ResourceLocation FISSION_METROID_ICE = new ResourceLocation("mc3", "textures/entities/metroids/fission_metroid_ice.png");
	public static final ResourceLocation FISSION_METROID_PLASMA = new ResourceLocation("mc3", "textures/entities/metroids/fission_metroid_plasma.png");
	
	public EntityBeamMetroid(World world) {
		super(world);
		// watcher slot 14 holds the beam type
		this.field_70180_af.func_75682_a(14, (byte)0);
	}

	@Override
	public String func_70005_c_() {
		switch (getMetroidType()) {
			case 0:
				return I18n.func_135052_a("entity.mc3.fissionmetroid.power.name", new Object[0]);
			case 1:
				return I18n.func_135052_a("entity.mc3.fissionmetroid.wave.name", new Object[0]);
			case 2:
				return I18n.func_135052_a("entity.mc3.fissionmetroid.ice.name", new Object[0]);
			case 3:
				return I18n.func_135052_a("entity.mc3.fissionmetroid.plasma.name", new Object[0]);
			// Types outside 0 to 3 use the inherited name.
			default: return super.func_70005_c_();
		}
    }

	@Override
	public ResourceLocation getTex() {
		switch (getMetroidType()) {
			case 0:
				return FISSION_METROID_POWER;
			case 1:
				return FISSION_METROID_WAVE;
			case 2:
				return FISSION_METROID_ICE;
			case 3:
				return FISSION_METROID_PLASMA;
			default:
				return TALLON_METROID;
		}
	}
	
	public void setMetroidType(int type) {
		// The cast keeps only the low byte, so 256 would be stored as 0.
		this.field_70180_af.func_75692_b(14, (byte)type);
	}
	
	public byte getMetroidType() {
		return this.field_70180_af.func_75683_a(14);
	}
	
	@Override
	public float getResultingDamage(int damagetype, float initialdamage) {
        // Bypass bits give full damage for every type, as in the parent.
        if ((damagetype & 0x80001000) != 0) return initialdamage;
        // Each case repeats the parent's detach and base filter, then needs its own bit: 0x10,
        // 0x20, 0x40 or 0x80. For example, a type-1 mob takes full damage from 0x21 but none from
        // 0x11.
        switch (this.getMetroidType()) {
	        case 0:
	        	if ((damagetype & 2) > 0) {
	            	this.setAttachedEntity(null);
	            	this.attachCooldown = 20;
	            }
	            if ((damagetype & 0x1007) == 0) return 0;
	            if ((damagetype & 0x10) == 0) return 0;
	        	return initialdamage;
	        case 1:
	        	if ((damagetype & 2) > 0) {
	            	this.setAttachedEntity(null);
	            	this.attachCooldown = 20;
	            }
	            if ((damagetype & 0x1007) == 0) return 0;
	            if ((damagetype & 0x20) == 0) return 0;
	        	return initialdamage;
	        case 2:
	        	// Only the ice type keeps the parent's frozen-plus-bit-4 kill.
	        	if (MC3Data.get(this).frozen > 0 && (damagetype & 4) > 0) return Float.MAX_VALUE;
	        	if ((damagetype & 2) > 0) {
	            	this.setAttachedEntity(null);
	            	this.attachCooldown = 20;
	            }
	            if ((damagetype & 0x1007) == 0) return 0;
	            if ((damagetype & 0x40) == 0) return 0;
	        	return initialdamage;
	        case 3:
	        	if ((damagetype & 2) > 0) {
	            	this.setAttachedEntity(null);
	            	this.attachCooldown = 20;
	            }
	            if ((damagetype & 0x1007) == 0) return 0;
	            if ((damagetype & 0x80) == 0) return 0;
	        	return initialdamage;
        }
		// Other types never detach and take damage unfiltered.
		return initialdamage;
	}
	
	@Override
    public void func_70014_b(NBTTagCompound nbt) {
        super.func_70014_b(nbt);
        nbt.func_74774_a("type", this.getMetroidType());
    }
	
	@Override
    public void func_70037_a(NBTTagCompound nbt) {
        super.func_70037_a(nbt);
        // The type is read back after the parent state and goes through the watcher, so clients
        // receive it too.
        this.setMetroidType(nbt.func_74771_c("type"));
    }

}
