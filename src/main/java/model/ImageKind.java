package model;

/**
 * What an image row holds: an image, or something else (for example a document without one).
 */
public enum ImageKind {
    /**
     * Only two kinds exist; every row that is not IMAGE is OTHER.
     */
    IMAGE,
    OTHER
}
