// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.List;

public class EntityAITasks
{
	public List<EntityAITaskEntry> field_75782_a = new ArrayList<EntityAITaskEntry>();
	private final List<EntityAITaskEntry> field_75780_b = new ArrayList<EntityAITaskEntry>();

	public void func_75776_a(int priority, EntityAIBase task) { this.field_75782_a.add(new EntityAITaskEntry(priority, task)); }

	/** One AI tick: stop tasks that should not continue, start tasks that may run, update the running ones. */
	public void func_75774_a()
	{
		// The game makes this full pass only every third tick and otherwise just rechecks the
		// running tasks.
		for (EntityAITaskEntry e : this.field_75782_a)
		{
			boolean running = this.field_75780_b.contains(e);
			if (running)
			{
				if (this.canUse(e) && e.field_75733_a.func_75253_b()) continue;
				e.field_75733_a.func_75251_c();
				this.field_75780_b.remove(e);
			}
			if (this.canUse(e) && e.field_75733_a.func_75250_a())
			{
				e.field_75733_a.func_75249_e();
				this.field_75780_b.add(e);
			}
		}
		for (EntityAITaskEntry e : new ArrayList<EntityAITaskEntry>(this.field_75780_b)) e.field_75733_a.func_75246_d();
	}

	private boolean canUse(EntityAITaskEntry entry)
	{
		for (EntityAITaskEntry other : new ArrayList<EntityAITaskEntry>(this.field_75780_b))
		{
			if (other == entry) continue;
			boolean compatible = (entry.field_75733_a.func_75247_h() & other.field_75733_a.func_75247_h()) == 0;
			// The game also blocks a task while any lower-priority non-interruptible task runs,
			// even a compatible one.
			if (entry.field_75731_b >= other.field_75731_b)
			{
				if (!compatible) return false;
			}
			else if (!compatible && !other.field_75733_a.func_75252_g()) return false;
			else if (!compatible)
			{
				other.field_75733_a.func_75251_c();
				this.field_75780_b.remove(other);
			}
		}
		return true;
	}

	public class EntityAITaskEntry
	{
		public EntityAIBase field_75733_a;
		public int field_75731_b;

		public EntityAITaskEntry(int priority, EntityAIBase task)
		{
			this.field_75731_b = priority;
			this.field_75733_a = task;
		}
	}
}
