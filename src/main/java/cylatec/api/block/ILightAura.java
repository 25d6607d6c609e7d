package cylatec.api.block;

/**
 * A Light Aura tile entity; mode 0 or below is off, 1 is on.
 */
public interface ILightAura
{
	public byte getMode();
	
	public void setMode(byte mode);
}
