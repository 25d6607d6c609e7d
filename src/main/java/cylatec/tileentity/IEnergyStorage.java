package cylatec.tileentity;

/** A block that stores the mod's energy (RF), for readouts such as WAILA's. */
public interface IEnergyStorage
{
	public int getEnergy();

	public int getMaxEnergy();
}
