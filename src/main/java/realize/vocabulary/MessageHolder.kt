/*
 * Keeps one package-wide mutable string, first set from decodeString.
 */
package realize.vocabulary

var progressDialogText: String = decodeString("")
