package media.ebml;

import f9.ExtractorInput;

import java.io.IOException;

/** Reads EBML input. */
/* package */ interface EbmlReader {

  /** Initializes the reader with the handler that receives element events. */
  void init(EbmlEventHandler eventHandler);

  /** Resets the reader. */
  void reset();

  /** Reads from the input. */
  boolean read(ExtractorInput input) throws IOException;
}
