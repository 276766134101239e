package media.ebml;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

import com.google.android.exoplayer2.ParserException;

/** Receives EBML element events. */
public interface EbmlEventHandler {

  /** Returns the type of the element with the given ID. */
  int getElementType(int id);

  /** Returns whether the element with the given ID is a level 1 element. */
  boolean isLevel1Element(int id);

  /** Called when the start of a master element has been read. */
  void startMasterElement(int id, long contentPosition, long contentSize) throws ParserException;

  /** Called when the end of the master element has been reached. */
  void endMasterElement(int id) throws ParserException;

  /** Called when an integer element has been read. */
  void integerElement(int id, long value) throws ParserException;

  /** Called when float element has been read. */
  void floatElement(int id, double value) throws ParserException;

  /** Called when a string element has been read. */
  void stringElement(int id, String value) throws ParserException;

  /** Called for a binary element whose contents are taken from the input. */
  void binaryElement(int id, int contentsSize, ExtractorInput input) throws IOException;
}
