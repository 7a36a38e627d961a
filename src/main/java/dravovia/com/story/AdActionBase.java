package dravovia.com.story;

/**
 * Both hooks are empty, so subclasses override only the ones they need.
 */
public class AdActionBase
{
	/** onPrepare
	 * Hook for subclasses; does nothing by default.
	 */
	protected void onPrepare()
	{
	}
	
	/** onLoad
	 * Hook for subclasses; does nothing by default.
	 */
	protected void onLoad()
	{
	}
}
