/*
 * Keeps a freeze tick count and a darkRes byte per entity as Forge extended properties under the
 * key mc3, saved in a nested NBT compound of that name. register must run for an entity before get
 * can return its data.
 */
package cylatec;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;

public class MC3Data implements IExtendedEntityProperties
{
	
	private final EntityLivingBase entity;
	
	public static final String EXT_PROP_NAME = "mc3";
	
	public int frozen = 0;
	public byte darkRes;
	
	public MC3Data(EntityLivingBase entity)
	{
		this.entity = entity;
	}

	public static final void register(EntityLivingBase entity)
	{
		entity.registerExtendedProperties(EXT_PROP_NAME, new MC3Data(entity));
	}
	
	public static final MC3Data get(EntityLivingBase entity)
	{
		return (MC3Data)entity.getExtendedProperties(EXT_PROP_NAME);
	}

	@Override
	public void saveNBTData(NBTTagCompound compound)
	{
		NBTTagCompound tag = new NBTTagCompound();
		writeToTag(tag);
		compound.func_74782_a(EXT_PROP_NAME, tag);
	}

	@Override
	public void loadNBTData(NBTTagCompound compound)
	{
		NBTTagCompound tag = compound.func_74775_l(EXT_PROP_NAME);
		// Falls back to an empty compound, so readFromTag always receives a non-null tag.
		if(tag == null)
			tag = new NBTTagCompound();
		this.readFromTag(tag);
	}
	
	public void readFromTag(NBTTagCompound tag)
	{
		this.frozen = tag.func_74762_e("frozen");
		this.darkRes = tag.func_74771_c("darkRes");
	}
	
	public void writeToTag(NBTTagCompound tag)
	{
		tag.func_74768_a("frozen", this.frozen);
		tag.func_74774_a("darkRes", this.darkRes);
	}
	
	@Override
	public void init(Entity entity, World world)
	{
		
	}
	
	/**
	 * Clears both values so that a freeze or dark resistance does not carry past death.
	 */
	public void onDeath()
	{
		this.frozen = 0;
		this.darkRes = 0;
	}
	
}
