/*
 * Makes a grid fall out of view. Each update clears one more top row and shifts the remaining
 * content down one row, dropping the bottom row. The result becomes the new base grid.
 */
package to.ralravo.android.GameOfLiveWallpaper;

class FallDown implements Dots
{
	private int counter;
	private int sizex, sizey;
	public Boolean[][] stat;
	public FallDown(int sizex, int sizey)
	{
		this.sizex = sizex;
		this.sizey = sizey;
		stat = new Boolean[sizex][sizey];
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
		for(int i = 0; i < sizex ; i++)
		{
			// Rows 0..counter end up false, and rows counter+1 onward take the old rows counter
			// onward. With sizey 4 and counter 1, rows 0 and 1 are cleared, and rows 2 and 3
			// receive old rows 1 and 2.
			for(int j = 0; j <= Math.min(counter, sizey - 1); j++)
				newstat[i][j] = false;
			for(int j = counter; j < sizey - 1; j++)
				newstat[i][j + 1] = stat[i][j];
		}
		counter++;
		stat = newstat;
		return newstat;
	}

	@Override
	public Boolean finished() 
	{
		return counter > sizey;
	}
	@Override
	public void setStat(Boolean[][] stat) 
	{
		this.renew();
		this.stat = stat;
	}

}
