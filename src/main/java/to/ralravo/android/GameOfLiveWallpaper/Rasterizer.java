/*
 * Turns cells true one per update in row-major order, with x varying fastest. It changes the
 * stored grid in place and returns it. finished and setStat are left to subclasses.
 */
package to.ralravo.android.GameOfLiveWallpaper;

public abstract class Rasterizer implements Dots
{
	private Boolean[][] stat = null;
	private int sizex, sizey, counter = 0;
	public Rasterizer(int sizex, int sizey)
	{
		this.sizex = sizex;
		this.sizey = sizey;
		stat = new Boolean[sizex][sizey];
		renew();
	}
	@Override
	public void renew()
	{
		// Clears the grid and restarts the fill.
		counter = 0;
		for(int i = 0; i < sizex; i++)
			for(int j = 0; j < sizey; j++)
				stat[i][j] = false;
	}
	@Override
	public Boolean[][] update()
	{
		// With sizex 4, counter 5 sets cell (1,1). Calls after the grid is full only advance
		// counter.
		if(counter < sizex * sizey)
			stat[counter % sizex][counter / sizex] = true;
		counter++;
		return stat;
	}
	public Boolean[][] stat()
	{
		return stat;
	}
}
