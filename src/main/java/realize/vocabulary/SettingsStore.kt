/*
 * Holds package-level settings shared across the app, including marker and enabled.
 */
package realize.vocabulary

var firstText = decodeString("")
var secondText = decodeString("")
var thirdText = decodeString("")
var marker = '2'
var enabled = true
var fourthText = decodeString("")
