package com.zenbefen.xxqiniusdklibrary.resumableio;

/** The pieces of a resumable upload. */
public class SliceUploadTask {

	/** A finished block of a file: its index, the server's context for it, its length and the host that took it. */
	public static class Block {
		private final int idx;
		private final String ctx;
		private final long length;
		private final String host;

		public Block(int idx, String ctx, long length, String host) {
			this.idx = idx;
			this.ctx = ctx;
			this.length = length;
			this.host = host;
		}

		public int getIdx() {
			return idx;
		}

		public String getCtx() {
			return ctx;
		}

		public long getLength() {
			return length;
		}

		public String getHost() {
			return host;
		}
	}
}
