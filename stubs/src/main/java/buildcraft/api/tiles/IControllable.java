// Stand-in for the BuildCraft API (stubs/): the members the mod calls.
package buildcraft.api.tiles;

public interface IControllable
{
	enum Mode
	{
		On, Off, Loop
	}

	Mode getControlMode();

	void setControlMode(Mode mode);

	boolean acceptsControlMode(Mode mode);
}
