package Templet;

// QuizScreen creates one and calls nothing on it yet.
public class TextWriter {
}
