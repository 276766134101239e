/*
 * Size check that treats a file as over the limit only when its length is strictly greater than
 * sizeLimit, so a file of exactly the limit passes.
 */
package cache.backup;

import java.io.File;

@Deprecated
public class LegacySizeCondition implements FileSizeCondition {

	private long sizeLimit;

	public LegacySizeCondition(long sizeLimit) {
		this.sizeLimit = sizeLimit;
	}


	/**
	 * 判断是否超过阈值
	 */
	@Override
	public boolean exceedsLimit(File file) {
		return file.length() > this.sizeLimit;
	}

}
