/*
 * Fills a boolean grid with true from row 0 downward over a base grid that setStat replaces. Each
 * update returns a new grid and leaves the base untouched, and finished reports when the fill has
 * passed the last row.
 */
package to.ralravo.android.GameOfLiveWallpaper;

public class BlackDown implements Dots
{
	private Boolean[][] stat = null;
	private int counter;
	private int sizex, sizey;
	public BlackDown(int sizex, int sizey)
	{
		this.sizex = sizex;
		this.sizey = sizey;
		stat = new Boolean[sizex][sizey];
		for(int i = 0; i < sizex; i++)
			for(int j = 0; j < sizey; j++)
				stat[i][j] = false;
		renew();
	}
	@Override
	public void renew()
	{
		counter = 0;
	}
	@Override
	public Boolean[][] update()
	{
		Boolean[][] newstat = new Boolean[sizex][sizey];
		for(int i = 0; i < sizex; i++)
			for(int j = 0; j < sizey; j++)
				if(j < counter)
					newstat[i][j] = true;
				else
					newstat[i][j] = stat[i][j];
		// The fill grows two rows per call. With sizey 10, counter reaches 12 on the sixth call,
		// so finished turns true.
		counter += 2;
		return newstat;
	}
	@Override
	public Boolean finished()
	{
		return counter > sizey;
	}
	public Boolean[][] stat()
	{
		return stat;
	}
	public void setStat(Boolean[][] stat)
	{
		this.renew();
		this.stat = stat;
	}
}
