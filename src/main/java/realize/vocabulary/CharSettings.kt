package realize.vocabulary

var delimiterChar: Char = 'd'

var labelText: String = decodeString("")

var markerChar: Char = 'H'
