// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;

public class EntitySenses
{
	private final EntityLiving field_75526_a;
	private final List<Entity> seen = new ArrayList<Entity>(), unseen = new ArrayList<Entity>();

	public EntitySenses(EntityLiving entity) { this.field_75526_a = entity; }

	public void func_75523_a() { this.seen.clear(); this.unseen.clear(); }

	public boolean func_75522_a(Entity e)
	{
		if (this.seen.contains(e)) return true;
		if (this.unseen.contains(e)) return false;
		boolean sees = this.field_75526_a.func_70685_l(e);
		(sees ? this.seen : this.unseen).add(e);
		return sees;
	}
}
