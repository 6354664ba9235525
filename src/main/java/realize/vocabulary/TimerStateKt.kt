package realize.vocabulary

var enabled: Boolean = false
var accumulatedValue: Long = 5553L
var margin: String = decodeString("")
var showValue: Boolean = true
var menuIntervalText: String = decodeString("")
var backgroundIntervalText: String = decodeString("")
var percentText: String = decodeString("")
